/*
 * Holds the currently reported locks with an optional error text as one immutable value. Builder
 * accepts either field, or neither, as null, and build() passes both through unchanged.
 * copyOfBuilder preloads both fields for a changed copy, and equals and hashCode compare both.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the AccessControlLockList type in your schema. */
/** The latest part of accessControlBinding: every lock the provider reports now. */
@SuppressWarnings("all")
public final class AccessControlLockList {
  /**
   * Keeps the list reference handed to the builder, so elements added to that list afterwards
   * appear here and change what equals and hashCode return.
   */
  private final List<AccessControlLock> locks;
  private final String error;
  public List<AccessControlLock> getLocks() {
      return locks;
  }
  
  public String getError() {
      return error;
  }
  
  private AccessControlLockList(List<AccessControlLock> locks, String error) {
    this.locks = locks;
    this.error = error;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlLockList accessControlLockList = (AccessControlLockList) obj;
      return ObjectsCompat.equals(getLocks(), accessControlLockList.getLocks()) &&
              ObjectsCompat.equals(getError(), accessControlLockList.getError());
      }
  }
  
  /**
   * Hashes the text of locks followed by error, so a null error and the string "null" hash the
   * same yet compare unequal.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getLocks())
      .append(getError())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(locks,
      error);
  }
  public interface BuildStep {
    AccessControlLockList build();
    BuildStep locks(List<AccessControlLock> locks);
    BuildStep error(String error);
  }
  

  /**
   * build() may run several times, and every result shares the same list reference.
   */
  public static class Builder implements BuildStep {
    private List<AccessControlLock> locks;
    private String error;
    public Builder() {
      
    }
    
    private Builder(List<AccessControlLock> locks, String error) {
      this.locks = locks;
      this.error = error;
    }
    
    @Override
     public AccessControlLockList build() {
        
        return new AccessControlLockList(
          locks,
          error);
    }
    
    @Override
     public BuildStep locks(List<AccessControlLock> locks) {
        this.locks = locks;
        return this;
    }
    
    @Override
     public BuildStep error(String error) {
        this.error = error;
        return this;
    }
    
  }
  

  /**
   * Made only by copyOfBuilder; its overrides only keep the subtype for chaining.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<AccessControlLock> locks, String error) {
      super(locks, error);
    }
    
    @Override
     public CopyOfBuilder locks(List<AccessControlLock> locks) {
      return (CopyOfBuilder) super.locks(locks);
    }
    
    @Override
     public CopyOfBuilder error(String error) {
      return (CopyOfBuilder) super.error(error);
    }
    
  }
  
}
