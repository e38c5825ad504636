/*
 * Holds an immutable device group record of id, name, organization ID, owner and an optional
 * location, compared and hashed by all five values. A staged builder forces id, name,
 * organizationId and owner to be set in that order, each rejecting null. The last step then allows
 * an optional location and build. copyOfBuilder seeds a builder from the current instance, whose
 * setters can then be called in any order to derive a changed copy while the original stays as it
 * is.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

public final class DeviceGroup {
  private final String id;
  private final String name;
  private final String organizationID;
  private final String owner;
  private final DeviceGroupLocation location;
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getOwner() {
      return owner;
  }
  
  public DeviceGroupLocation getLocation() {
      return location;
  }
  
  private DeviceGroup(String id, String name, String organizationID, String owner, DeviceGroupLocation location) {
    this.id = id;
    this.name = name;
    this.organizationID = organizationID;
    this.owner = owner;
    this.location = location;
  }
  
  @Override
   public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      // Compares field by field through ObjectsCompat.equals, so two null fields count as equal.
      // Location uses DeviceGroupLocation's own equals.
      DeviceGroup deviceGroup = (DeviceGroup) obj;
      return ObjectsCompat.equals(getId(), deviceGroup.getId()) &&
              ObjectsCompat.equals(getName(), deviceGroup.getName()) &&
              ObjectsCompat.equals(getOrganizationId(), deviceGroup.getOrganizationId()) &&
              ObjectsCompat.equals(getOwner(), deviceGroup.getOwner()) &&
              ObjectsCompat.equals(getLocation(), deviceGroup.getLocation());
    }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated text of all five fields, with "null" for an absent field. Location
    // contributes through its toString. Equal groups produce equal text and so equal hashes.
    return new StringBuilder()
      .append(getId())
      .append(getName())
      .append(getOrganizationId())
      .append(getOwner())
      .append(getLocation())
      .toString()
      .hashCode();
  }
  
  public static IdStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      name,
      organizationID,
      owner,
      location);
  }
  public interface IdStep {
    NameStep id(String id);
  }
  

  public interface NameStep {
    OrganizationIdStep name(String name);
  }
  

  public interface OrganizationIdStep {
    OwnerStep organizationId(String organizationId);
  }
  

  public interface OwnerStep {
    BuildStep owner(String owner);
  }
  

  /**
   * This is the final step. location returns BuildStep again, so it may be set, replaced or
   * skipped before build.
   */
  public interface BuildStep {
    DeviceGroup build();
    BuildStep location(DeviceGroupLocation location);
  }
  

  /**
   * Implements every step interface so one object carries the whole chain. The public no-argument
   * constructor can also be used directly, and build then passes along whatever fields are still
   * null.
   */
  public static class Builder implements IdStep, NameStep, OrganizationIdStep, OwnerStep, BuildStep {
    private String id;
    private String name;
    private String organizationID;
    private String owner;
    private DeviceGroupLocation location;
    public Builder() {
      
    }

    /**
     * Used by CopyOfBuilder to start from an existing group's values instead of nulls.
     */
    private Builder(String id, String name, String organizationID, String owner, DeviceGroupLocation location) {
      this.id = id;
      this.name = name;
      this.organizationID = organizationID;
      this.owner = owner;
      this.location = location;
    }

    @Override
     public DeviceGroup build() {
        
        return new DeviceGroup(
          id,
          name,
          organizationID,
          owner,
          location);
    }
    
    @Override
     public NameStep id(String id) {
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep location(DeviceGroupLocation location) {
        this.location = location;
        return this;
    }
    
    @Override
     public OrganizationIdStep name(String name) {
        Objects.requireNonNull(name);
        this.name = name;
        return this;
    }
    
    @Override
     public OwnerStep organizationId(String organizationId) {
        Objects.requireNonNull(organizationId);
        this.organizationID = organizationId;
        return this;
    }
    
    @Override
     public BuildStep owner(String owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        return this;
    }
  }
  

  /**
   * This is an inner class tied to the DeviceGroup whose copyOfBuilder created it. Each override
   * narrows the return to CopyOfBuilder so every setter stays reachable and chainable after
   * seeding. The casts hold because Builder's setters return this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String name, String organizationId, String owner, DeviceGroupLocation location) {
      // organizationID here is the enclosing DeviceGroup's field, not the parameter
      super(id, name, organizationID, owner, location);
      // These checks run after super has stored the values and throw NullPointerException for a
      // null required field. Location is not checked and may stay null.
      Objects.requireNonNull(id);
      Objects.requireNonNull(name);
      Objects.requireNonNull(organizationID);
      Objects.requireNonNull(owner);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder location(DeviceGroupLocation location) {
      return (CopyOfBuilder) super.location(location);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder owner(String owner) {
      return (CopyOfBuilder) super.owner(owner);
    }
  }
  
}
