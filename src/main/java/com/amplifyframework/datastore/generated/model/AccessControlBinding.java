/*
 * Holds one lock and its bound devices as an immutable value whose four final fields are set once
 * by a private constructor. Instances come only from Builder. Its setters accept null and return
 * the same builder, so build() may follow any subset of setters and leaves the rest null.
 * copyOfBuilder seeds a builder from an existing value to make changed copies, and equals and
 * hashCode cover every field.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the AccessControlBinding type in your schema. */
@SuppressWarnings("all")
public final class AccessControlBinding {
  private final String lockId;
  private final AccessControlObjectType lockType;
  private final String lockName;
  /**
   * Stored as the reference the builder held, with no copy made here, so later edits to that list
   * show through getDevices, equals and hashCode.
   */
  private final List<AccessControlBindingDevice> devices;
  public String getLockId() {
      return lockId;
  }
  
  public AccessControlObjectType getLockType() {
      return lockType;
  }
  
  public String getLockName() {
      return lockName;
  }
  
  public List<AccessControlBindingDevice> getDevices() {
      return devices;
  }
  
  private AccessControlBinding(String lockId, AccessControlObjectType lockType, String lockName, List<AccessControlBindingDevice> devices) {
    this.lockId = lockId;
    this.lockType = lockType;
    this.lockName = lockName;
    this.devices = devices;
  }
  
  /**
   * Matches only an object of the same runtime class whose four fields are all equal under
   * ObjectsCompat.equals, which counts two nulls as equal.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlBinding accessControlBinding = (AccessControlBinding) obj;
      return ObjectsCompat.equals(getLockId(), accessControlBinding.getLockId()) &&
              ObjectsCompat.equals(getLockType(), accessControlBinding.getLockType()) &&
              ObjectsCompat.equals(getLockName(), accessControlBinding.getLockName()) &&
              ObjectsCompat.equals(getDevices(), accessControlBinding.getDevices());
      }
  }
  
  /**
   * Hashes the joined text of the fields, where null becomes the word null, so lockName null and
   * lockName "null" give the same hash even though equals tells them apart.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getLockId())
      .append(getLockType())
      .append(getLockName())
      .append(getDevices())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Seeds the copy with this object's fields. Building from it returns a new instance and leaves
   * this one unchanged, and any field not reset is shared, including the devices list.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(lockId,
      lockType,
      lockName,
      devices);
  }
  public interface BuildStep {
    AccessControlBinding build();
    BuildStep lockId(String lockId);
    BuildStep lockType(AccessControlObjectType lockType);
    BuildStep lockName(String lockName);
    BuildStep devices(List<AccessControlBindingDevice> devices);
  }
  

  public static class Builder implements BuildStep {
    private String lockId;
    private AccessControlObjectType lockType;
    private String lockName;
    private List<AccessControlBindingDevice> devices;
    public Builder() {
      
    }
    
    private Builder(String lockId, AccessControlObjectType lockType, String lockName, List<AccessControlBindingDevice> devices) {
      this.lockId = lockId;
      this.lockType = lockType;
      this.lockName = lockName;
      this.devices = devices;
    }
    
    @Override
     public AccessControlBinding build() {
        
        return new AccessControlBinding(
          lockId,
          lockType,
          lockName,
          devices);
    }
    
    @Override
     public BuildStep lockId(String lockId) {
        this.lockId = lockId;
        return this;
    }
    
    @Override
     public BuildStep lockType(AccessControlObjectType lockType) {
        this.lockType = lockType;
        return this;
    }
    
    @Override
     public BuildStep lockName(String lockName) {
        this.lockName = lockName;
        return this;
    }
    
    @Override
     public BuildStep devices(List<AccessControlBindingDevice> devices) {
        this.devices = devices;
        return this;
    }
    
  }
  

  /**
   * Inner class tied to the object that made it, reachable only through copyOfBuilder. Its
   * overrides only narrow the return type for chaining, and the casts hold because each Builder
   * setter returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String lockId, AccessControlObjectType lockType, String lockName, List<AccessControlBindingDevice> devices) {
      super(lockId, lockType, lockName, devices);
    }
    
    @Override
     public CopyOfBuilder lockId(String lockId) {
      return (CopyOfBuilder) super.lockId(lockId);
    }
    
    @Override
     public CopyOfBuilder lockType(AccessControlObjectType lockType) {
      return (CopyOfBuilder) super.lockType(lockType);
    }
    
    @Override
     public CopyOfBuilder lockName(String lockName) {
      return (CopyOfBuilder) super.lockName(lockName);
    }
    
    @Override
     public CopyOfBuilder devices(List<AccessControlBindingDevice> devices) {
      return (CopyOfBuilder) super.devices(devices);
    }
    
  }
  
}
