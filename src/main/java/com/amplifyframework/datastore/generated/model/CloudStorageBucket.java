/*
 * Immutable value holding a storage bucket's region and name; its constructor is private, so
 * instances come only from the nested builders. builder() returns an empty Builder whose setters
 * can run in any order before build() copies the fields into a new object. copyOfBuilder() seeds a
 * CopyOfBuilder with this instance's values, so a changed copy can be made while the original
 * stays as it is. equals and hashCode both cover region and name, so buckets with the same pair
 * match as set members and map keys.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the CloudStorageBucket type in your schema. */
/** An S3 bucket by name and region. */
@SuppressWarnings("all")
public final class CloudStorageBucket {
  private final String region;
  private final String name;
  public String getRegion() {
      return region;
  }
  
  public String getName() {
      return name;
  }
  
  private CloudStorageBucket(String region, String name) {
    this.region = region;
    this.name = name;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      CloudStorageBucket cloudStorageBucket = (CloudStorageBucket) obj;
      return ObjectsCompat.equals(getRegion(), cloudStorageBucket.getRegion()) &&
              ObjectsCompat.equals(getName(), cloudStorageBucket.getName());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the two fields joined as text, and a null field appends as "null": region "eu-west-1"
    // with no name hashes the string "eu-west-1null".
    return new StringBuilder()
      .append(getRegion())
      .append(getName())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(region,
      name);
  }
  public interface BuildStep {
    CloudStorageBucket build();
    BuildStep region(String region);
    BuildStep name(String name);
  }
  

  /**
   * No setter is required, and build() passes whatever is held, so an unset field gives null; each
   * build() call makes a fresh instance from the current values.
   */
  public static class Builder implements BuildStep {
    private String region;
    private String name;
    public Builder() {
      
    }
    
    private Builder(String region, String name) {
      this.region = region;
      this.name = name;
    }
    
    @Override
     public CloudStorageBucket build() {
        
        return new CloudStorageBucket(
          region,
          name);
    }
    
    @Override
     public BuildStep region(String region) {
        this.region = region;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String region, String name) {
      super(region, name);
    }
    
    @Override
     public CopyOfBuilder region(String region) {
      return (CopyOfBuilder) super.region(region);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
  }
  
}
