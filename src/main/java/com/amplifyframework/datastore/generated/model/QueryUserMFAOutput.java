/*
 * Holds one nullable Boolean, read back as getEnableMfa, in an object that never changes after
 * construction. Callers start from builder(), may set the value or leave it unset, and call
 * build(). copyOfBuilder() starts from an existing instance's value, so a changed copy can be
 * built while the original stays as it was.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the QueryUserMFAOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryUserMFAOutput {
  private final Boolean enableMFA;
  public Boolean getEnableMfa() {
      return enableMFA;
  }
  
  private QueryUserMFAOutput(Boolean enableMFA) {
    this.enableMFA = enableMFA;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryUserMFAOutput queryUserMFAOutput = (QueryUserMFAOutput) obj;
      // ObjectsCompat.equals treats two nulls as equal, so two instances built without calling
      // enableMfa compare equal, while null and FALSE do not.
      return ObjectsCompat.equals(getEnableMfa(), queryUserMFAOutput.getEnableMfa());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the text form of the value: null hashes as "null" and TRUE as "true", so equal values
    // always give equal text and equal hashes.
    return new StringBuilder()
      .append(getEnableMfa())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(enableMFA);
  }
  public interface BuildStep {
    QueryUserMFAOutput build();
    BuildStep enableMfa(Boolean enableMfa);
  }
  

  public static class Builder implements BuildStep {
    private Boolean enableMFA;
    public Builder() {
      
    }
    
    private Builder(Boolean enableMFA) {
      this.enableMFA = enableMFA;
    }
    
    @Override
     public QueryUserMFAOutput build() {
        
        return new QueryUserMFAOutput(
          enableMFA);
    }
    
    @Override
     public BuildStep enableMfa(Boolean enableMfa) {
        // Overwrites any earlier value; calling enableMfa twice keeps only the last argument.
        this.enableMFA = enableMfa;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Boolean enableMFA) {
      super(enableMFA);
    }
    
    @Override
     public CopyOfBuilder enableMfa(Boolean enableMfa) {
      return (CopyOfBuilder) super.enableMfa(enableMfa);
    }
    
  }
  
}
