/*
 * Immutable pairing of a Location with the CloudStorages that serve it, made through builder() or
 * derived from an existing instance through copyOfBuilder(). The constructor stores the two
 * references it is given. Equality checks location with Location's own equals, then storages,
 * whose equals in turn compares the device bucket by region and name. Nothing is required: a
 * config built with neither setter called has both getters return null and equals another such
 * config.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the CloudStorageLocationConfig type in your schema. */
/** One item of listCloudStorageConfig: the storages that serve one Location. */
@SuppressWarnings("all")
public final class CloudStorageLocationConfig {
  private final Location location;
  private final CloudStorages storages;
  public Location getLocation() {
      return location;
  }
  
  public CloudStorages getStorages() {
      return storages;
  }
  
  private CloudStorageLocationConfig(Location location, CloudStorages storages) {
    this.location = location;
    this.storages = storages;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      CloudStorageLocationConfig cloudStorageLocationConfig = (CloudStorageLocationConfig) obj;
      return ObjectsCompat.equals(getLocation(), cloudStorageLocationConfig.getLocation()) &&
              ObjectsCompat.equals(getStorages(), cloudStorageLocationConfig.getStorages());
      }
  }
  
  @Override
   public int hashCode() {
    // Hash of the toString text of location followed by that of storages; a null field contributes
    // the text "null".
    return new StringBuilder()
      .append(getLocation())
      .append(getStorages())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(location,
      storages);
  }
  public interface BuildStep {
    CloudStorageLocationConfig build();
    BuildStep location(Location location);
    BuildStep storages(CloudStorages storages);
  }
  

  /**
   * Setters only record values and return this for chaining; build() can be called at any point,
   * and again later, each time giving a new instance.
   */
  public static class Builder implements BuildStep {
    private Location location;
    private CloudStorages storages;
    public Builder() {
      
    }
    
    private Builder(Location location, CloudStorages storages) {
      this.location = location;
      this.storages = storages;
    }
    
    @Override
     public CloudStorageLocationConfig build() {
        
        return new CloudStorageLocationConfig(
          location,
          storages);
    }
    
    @Override
     public BuildStep location(Location location) {
        this.location = location;
        return this;
    }
    
    @Override
     public BuildStep storages(CloudStorages storages) {
        this.storages = storages;
        return this;
    }
    
  }
  

  /**
   * CopyOfBuilder is an inner class with a private constructor, so it exists only through
   * copyOfBuilder() on an instance. Its setters reuse Builder's and cast the returned this back,
   * keeping a chain typed as CopyOfBuilder.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Location location, CloudStorages storages) {
      super(location, storages);
    }
    
    @Override
     public CopyOfBuilder location(Location location) {
      return (CopyOfBuilder) super.location(location);
    }
    
    @Override
     public CopyOfBuilder storages(CloudStorages storages) {
      return (CopyOfBuilder) super.storages(storages);
    }
    
  }
  
}
