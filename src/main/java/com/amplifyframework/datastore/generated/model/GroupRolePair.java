/*
 * Immutable pairing of a group id string with a UserGroupRole. It is built in the fixed order
 * groupId then role, each setter rejects null, and equals compares it field by field. hashCode
 * hashes the id text followed by the role's string form. copyOfBuilder() replays both values into
 * a CopyOfBuilder whose setters work in any order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

@SuppressWarnings("all")
public final class GroupRolePair {
  /**
   * Stored as groupID but read and set through getGroupId() and groupId(), so a search for one
   * spelling misses the other.
   */
  private final String groupID;
  private final UserGroupRole role;
  private GroupRolePair(String groupID, UserGroupRole role) {
    this.groupID = groupID;
    this.role = role;
  }
  public static GroupIdStep builder() {
      return new Builder();
  }
  
  /**
   * Returns a new builder pre-filled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(groupID,
      role);
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GroupRolePair groupRolePair = (GroupRolePair) obj;
      return ObjectsCompat.equals(getGroupId(), groupRolePair.getGroupId()) &&
              ObjectsCompat.equals(getRole(), groupRolePair.getRole());
      }
   }
  
  /**
   * Two equal pairs produce the same concatenated text and so the same hash. A null field adds the
   * text "null".
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getGroupId())
      .append(getRole())
      .toString()
      .hashCode();
   }
  
  public String getGroupId() {
      return groupID;
  }
  
  public UserGroupRole getRole() {
      return role;
  }
  
  public interface GroupIdStep {
    RoleStep groupId(String groupId);
  }
  

  public interface RoleStep {
    BuildStep role(UserGroupRole role);
  }
  

  public interface BuildStep {
    GroupRolePair build();
  }
  

  public static class Builder implements GroupIdStep, RoleStep, BuildStep {
    private String groupID;
    private UserGroupRole role;
    @Override
     public GroupRolePair build() {
        
        return new GroupRolePair(
          groupID,
          role);
    }
    
    @Override
     public RoleStep groupId(String groupId) {
        Objects.requireNonNull(groupId);
        this.groupID = groupId;
        return this;
    }
    
    @Override
     public BuildStep role(UserGroupRole role) {
        Objects.requireNonNull(role);
        this.role = role;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    /**
     * The private constructor needs an enclosing instance, so the only way in is copyOfBuilder(),
     * and it re-runs both null checks.
     */
    private CopyOfBuilder(String groupId, UserGroupRole role) {
      super.groupId(groupId)
        .role(role);
    }
    
    @Override
     public CopyOfBuilder groupId(String groupId) {
      return (CopyOfBuilder) super.groupId(groupId);
    }
    
    @Override
     public CopyOfBuilder role(UserGroupRole role) {
      return (CopyOfBuilder) super.role(role);
    }
  }
  
}
