/*
 * Immutable wrapper around a single CloudStorageBucket held as device, made through builder() or
 * copied and changed through copyOfBuilder(). Two instances are equal when their device buckets
 * match by region and name, or when both are null.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the CloudStorages type in your schema. */
/** The storages of one location; device is where device recordings and thumbnails are kept. */
@SuppressWarnings("all")
public final class CloudStorages {
  private final CloudStorageBucket device;
  public CloudStorageBucket getDevice() {
      return device;
  }
  
  private CloudStorages(CloudStorageBucket device) {
    this.device = device;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      CloudStorages cloudStorages = (CloudStorages) obj;
      return ObjectsCompat.equals(getDevice(), cloudStorages.getDevice());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the device bucket's toString text; with no device set, the hashed text is "null".
    return new StringBuilder()
      .append(getDevice())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(device);
  }
  public interface BuildStep {
    CloudStorages build();
    BuildStep device(CloudStorageBucket device);
  }
  

  /**
   * build() accepts an unset device and then yields an instance whose getDevice() returns null.
   */
  public static class Builder implements BuildStep {
    private CloudStorageBucket device;
    public Builder() {
      
    }
    
    private Builder(CloudStorageBucket device) {
      this.device = device;
    }
    
    @Override
     public CloudStorages build() {
        
        return new CloudStorages(
          device);
    }
    
    @Override
     public BuildStep device(CloudStorageBucket device) {
        this.device = device;
        return this;
    }
    
  }
  

  /**
   * Seeded from the current device by copyOfBuilder(); calling device(...) replaces it before
   * build(), otherwise the copy keeps the same bucket reference.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(CloudStorageBucket device) {
      super(device);
    }
    
    @Override
     public CopyOfBuilder device(CloudStorageBucket device) {
      return (CopyOfBuilder) super.device(device);
    }
    
  }
  
}
