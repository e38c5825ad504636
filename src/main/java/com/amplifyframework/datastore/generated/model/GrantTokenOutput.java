/*
 * Wraps a single Credential in an immutable value created through a Builder, and copyOfBuilder()
 * gives a CopyOfBuilder preset to the current credential. The field is null when credential() is
 * never called. The Credential object is held by reference, not copied, so equality and hashing
 * follow Credential's own equals and toString.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GrantTokenOutput type in your schema. */
@SuppressWarnings("all")
public final class GrantTokenOutput {
  private final Credential credential;
  public Credential getCredential() {
      return credential;
  }
  
  private GrantTokenOutput(Credential credential) {
    this.credential = credential;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GrantTokenOutput grantTokenOutput = (GrantTokenOutput) obj;
      return ObjectsCompat.equals(getCredential(), grantTokenOutput.getCredential());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the credential's toString text, or "null" when it is unset; hashCode stays consistent
    // with equals only while Credential's toString agrees with its equals.
    return new StringBuilder()
      .append(getCredential())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(credential);
  }
  public interface BuildStep {
    GrantTokenOutput build();
    BuildStep credential(Credential credential);
  }
  

  public static class Builder implements BuildStep {
    private Credential credential;
    public Builder() {
      
    }
    
    private Builder(Credential credential) {
      this.credential = credential;
    }
    
    @Override
     public GrantTokenOutput build() {
        
        return new GrantTokenOutput(
          credential);
    }
    
    @Override
     public BuildStep credential(Credential credential) {
        this.credential = credential;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Credential credential) {
      super(credential);
    }
    
    @Override
     public CopyOfBuilder credential(Credential credential) {
      return (CopyOfBuilder) super.credential(credential);
    }
    
  }
  
}
