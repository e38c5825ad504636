/*
 * Describes one reported lock (its id, type, name and status) as an immutable value with four
 * final fields set once by a private constructor. Values are made through Builder, whose setters
 * accept null and can be called in any order or skipped. Changed copies come from copyOfBuilder,
 * which preloads every field. equals and hashCode both use all four fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the AccessControlLock type in your schema. */
@SuppressWarnings("all")
public final class AccessControlLock {
  private final String lockId;
  private final AccessControlObjectType lockType;
  private final String lockName;
  private final AccessControlLockStatus lockStatus;
  public String getLockId() {
      return lockId;
  }
  
  public AccessControlObjectType getLockType() {
      return lockType;
  }
  
  public String getLockName() {
      return lockName;
  }
  
  public AccessControlLockStatus getLockStatus() {
      return lockStatus;
  }
  
  /**
   * Only Builder.build() calls this, so every instance comes out of a builder.
   */
  private AccessControlLock(String lockId, AccessControlObjectType lockType, String lockName, AccessControlLockStatus lockStatus) {
    this.lockId = lockId;
    this.lockType = lockType;
    this.lockName = lockName;
    this.lockStatus = lockStatus;
  }
  
  /**
   * Requires the same runtime class and all four fields equal under ObjectsCompat.equals. Enum
   * fields match by identity, and two nulls count as equal.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlLock accessControlLock = (AccessControlLock) obj;
      return ObjectsCompat.equals(getLockId(), accessControlLock.getLockId()) &&
              ObjectsCompat.equals(getLockType(), accessControlLock.getLockType()) &&
              ObjectsCompat.equals(getLockName(), accessControlLock.getLockName()) &&
              ObjectsCompat.equals(getLockStatus(), accessControlLock.getLockStatus());
      }
  }
  
  /**
   * Builds one string from the fields, writing null as null, and hashes it. lockId "null" and
   * lockId null therefore produce the same text, so such pairs share a hash but are unequal.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getLockId())
      .append(getLockType())
      .append(getLockName())
      .append(getLockStatus())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(lockId,
      lockType,
      lockName,
      lockStatus);
  }
  public interface BuildStep {
    AccessControlLock build();
    BuildStep lockId(String lockId);
    BuildStep lockType(AccessControlObjectType lockType);
    BuildStep lockName(String lockName);
    BuildStep lockStatus(AccessControlLockStatus lockStatus);
  }
  

  /**
   * Mutable and reusable: each build() takes the current field values, so setter calls made
   * afterwards don't affect objects already built.
   */
  public static class Builder implements BuildStep {
    private String lockId;
    private AccessControlObjectType lockType;
    private String lockName;
    private AccessControlLockStatus lockStatus;
    public Builder() {
      
    }
    
    private Builder(String lockId, AccessControlObjectType lockType, String lockName, AccessControlLockStatus lockStatus) {
      this.lockId = lockId;
      this.lockType = lockType;
      this.lockName = lockName;
      this.lockStatus = lockStatus;
    }
    
    @Override
     public AccessControlLock build() {
        
        return new AccessControlLock(
          lockId,
          lockType,
          lockName,
          lockStatus);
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
     public BuildStep lockStatus(AccessControlLockStatus lockStatus) {
        this.lockStatus = lockStatus;
        return this;
    }
    
  }
  

  /**
   * Inner class bound to its source lock; only copyOfBuilder creates it. Each override returns the
   * same builder cast to CopyOfBuilder, which is valid because the Builder setters return this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String lockId, AccessControlObjectType lockType, String lockName, AccessControlLockStatus lockStatus) {
      super(lockId, lockType, lockName, lockStatus);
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
     public CopyOfBuilder lockStatus(AccessControlLockStatus lockStatus) {
      return (CopyOfBuilder) super.lockStatus(lockStatus);
    }
    
  }
  
}
