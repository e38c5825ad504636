/*
 * Immutable pair of an email string and a list of GroupRolePair values. It is built through two
 * staged steps, email then groups, before build() is reachable, and both setters reject null.
 * equals and hashCode cover both fields, and copyOfBuilder() replays them into a CopyOfBuilder
 * whose setters can run in any order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public final class GetUserGroupRoleOutput {
  private final String email;
  private final List<GroupRolePair> groups;
  private GetUserGroupRoleOutput(String email, List<GroupRolePair> groups) {
    this.email = email;
    // The list reference is stored as given, not copied. Later changes the caller makes to that
    // list show through getGroups() and change the results of equals and hashCode.
    this.groups = groups;
  }
  public static EmailStep builder() {
      return new Builder();
  }
  
  /**
   * Returns a new builder pre-filled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(email,
      groups);
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetUserGroupRoleOutput getUserGroupRoleOutput = (GetUserGroupRoleOutput) obj;
      return ObjectsCompat.equals(getEmail(), getUserGroupRoleOutput.getEmail()) &&
              ObjectsCompat.equals(getGroups(), getUserGroupRoleOutput.getGroups());
      }
   }
  
  /**
   * Hashes the email followed by the list's string form, which is built from each element's
   * toString(). An empty list adds "[]".
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getEmail())
      .append(getGroups())
      .toString()
      .hashCode();
   }
  
  public String getEmail() {
      return email;
  }
  
  public List<GroupRolePair> getGroups() {
      return groups;
  }
  
  public interface EmailStep {
    GroupsStep email(String email);
  }
  

  public interface GroupsStep {
    BuildStep groups(List<GroupRolePair> groups);
  }
  

  public interface BuildStep {
    GetUserGroupRoleOutput build();
  }
  

  public static class Builder implements EmailStep, GroupsStep, BuildStep {
    private String email;
    private List<GroupRolePair> groups;
    @Override
     public GetUserGroupRoleOutput build() {
        
        return new GetUserGroupRoleOutput(
          email,
          groups);
    }
    
    @Override
     public GroupsStep email(String email) {
        Objects.requireNonNull(email);
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep groups(List<GroupRolePair> groups) {
        // Only null is rejected; an empty list is accepted.
        Objects.requireNonNull(groups);
        this.groups = groups;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    /**
     * Replays both values through the setters, so their null checks run again.
     */
    private CopyOfBuilder(String email, List<GroupRolePair> groups) {
      super.email(email)
        .groups(groups);
    }
    
    @Override
     public CopyOfBuilder email(String email) {
      return (CopyOfBuilder) super.email(email);
    }
    
    @Override
     public CopyOfBuilder groups(List<GroupRolePair> groups) {
      return (CopyOfBuilder) super.groups(groups);
    }
  }
  
}
