/*
 * Immutable result holding a single Boolean res, made through builder() or copied and changed
 * through copyOfBuilder(). res has three states: true, false, or null when it was never set.
 * Unboxing getRes() in the null case throws a NullPointerException. Equality and hashing use res
 * alone.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the DeleteArchiveOutput type in your schema. */
@SuppressWarnings("all")
public final class DeleteArchiveOutput {
  private final Boolean res;
  public Boolean getRes() {
      return res;
  }
  
  private DeleteArchiveOutput(Boolean res) {
    this.res = res;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      DeleteArchiveOutput deleteArchiveOutput = (DeleteArchiveOutput) obj;
      return ObjectsCompat.equals(getRes(), deleteArchiveOutput.getRes());
      }
  }
  
  @Override
   public int hashCode() {
    // The hashed text is "true", "false" or "null", so the three states give three distinct
    // hashes.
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
    DeleteArchiveOutput build();
    BuildStep res(Boolean res);
  }
  

  /**
   * res is optional; build() with no res(...) call gives an instance whose getRes() returns null.
   */
  public static class Builder implements BuildStep {
    private Boolean res;
    public Builder() {
      
    }
    
    private Builder(Boolean res) {
      this.res = res;
    }
    
    @Override
     public DeleteArchiveOutput build() {
        
        return new DeleteArchiveOutput(
          res);
    }
    
    @Override
     public BuildStep res(Boolean res) {
        this.res = res;
        return this;
    }
    
  }
  

  /**
   * Starts from the source's res; res(...) replaces it, and build() returns a new instance.
   */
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
