/*
 * Holds the capability list and version string used as DeviceInfo's vca value, as an immutable
 * pair built with a single-stage builder in which both values are optional and may be null.
 * copyOfBuilder() seeds a CopyOfBuilder from an instance so that one value can be changed before
 * build(). equals compares both fields and treats nulls as equal, and hashCode hashes their joined
 * text.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

public final class DeviceInfoVCA {
  private final List<String> capability;
  private final String version;
  public List<String> getCapability() {
      return capability;
  }
  
  public String getVersion() {
      return version;
  }
  
  /**
   * Private, and called only from Builder.build(); it stores the list reference as passed.
   */
  private DeviceInfoVCA(List<String> capability, String version) {
    this.capability = capability;
    this.version = version;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      DeviceInfoVCA deviceInfoVca = (DeviceInfoVCA) obj;
      return ObjectsCompat.equals(getCapability(), deviceInfoVca.getCapability()) &&
              ObjectsCompat.equals(getVersion(), deviceInfoVca.getVersion());
      }
  }
  
  @Override
   public int hashCode() {
    // With a standard list, capability ["x"] and version "2" give the string "[x]2", and a null
    // capability gives "null2".
    return new StringBuilder()
      .append(getCapability())
      .append(getVersion())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(capability,
      version);
  }
  public interface BuildStep {
    DeviceInfoVCA build();
    BuildStep capability(List<String> capability);
    BuildStep version(String version);
  }
  

  public static class Builder implements BuildStep {
    private List<String> capability;
    private String version;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to set both values in one step; DeviceInfo's copy builder instead
     * calls each setter in turn.
     */
    private Builder(List<String> capability, String version) {
      this.capability = capability;
      this.version = version;
    }
    
    @Override
     public DeviceInfoVCA build() {
        
        return new DeviceInfoVCA(
          capability,
          version);
    }
    
    @Override
     public BuildStep capability(List<String> capability) {
        this.capability = capability;
        return this;
    }
    
    @Override
     public BuildStep version(String version) {
        this.version = version;
        return this;
    }
  }
  

  /**
   * An inner class tied to the instance being copied; its overrides narrow only the return type,
   * so chained calls keep the CopyOfBuilder type.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<String> capability, String version) {
      super(capability, version);
    }
    
    @Override
     public CopyOfBuilder capability(List<String> capability) {
      return (CopyOfBuilder) super.capability(capability);
    }
    
    @Override
     public CopyOfBuilder version(String version) {
      return (CopyOfBuilder) super.version(version);
    }
  }
  
}
