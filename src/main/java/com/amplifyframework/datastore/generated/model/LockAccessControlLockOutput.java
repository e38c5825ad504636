/*
 * Carries one nullable Boolean result in an immutable value. Builder.res() stores the value and
 * build() passes it to a new instance; res stays null when the setter is never called, so callers
 * of getRes() face three states: true, false and null. copyOfBuilder() creates a CopyOfBuilder
 * that starts from the current result.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the LockAccessControlLockOutput type in your schema. */
@SuppressWarnings("all")
public final class LockAccessControlLockOutput {
  private final Boolean res;
  public Boolean getRes() {
      return res;
  }
  
  private LockAccessControlLockOutput(Boolean res) {
    this.res = res;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      LockAccessControlLockOutput lockAccessControlLockOutput = (LockAccessControlLockOutput) obj;
      // Boolean.equals through ObjectsCompat matches true with true and null with null, but never
      // null with false.
      return ObjectsCompat.equals(getRes(), lockAccessControlLockOutput.getRes());
      }
  }
  
  @Override
   public int hashCode() {
    // The hash text is "true", "false" or "null", which gives a distinct hash for each of the
    // three possible states.
    return new StringBuilder()
      .append(getRes())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(res);
  }
  public interface BuildStep {
    LockAccessControlLockOutput build();
    BuildStep res(Boolean res);
  }
  

  public static class Builder implements BuildStep {
    private Boolean res;
    public Builder() {
      
    }
    
    private Builder(Boolean res) {
      this.res = res;
    }
    
    @Override
     public LockAccessControlLockOutput build() {
        
        return new LockAccessControlLockOutput(
          res);
    }
    
    @Override
     public BuildStep res(Boolean res) {
        this.res = res;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Boolean res) {
      super(res);
    }
    
    @Override
     public CopyOfBuilder res(Boolean res) {
      return (CopyOfBuilder) super.res(res);
    }
    
  }
  
}
