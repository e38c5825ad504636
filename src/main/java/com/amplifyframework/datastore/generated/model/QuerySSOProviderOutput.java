/*
 * Holds one provider string as an immutable result, built via builder() then build(), or copied
 * with a new value through copyOfBuilder(). equals and hashCode both depend on that string alone.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the QuerySSOProviderOutput type in your schema. */
@SuppressWarnings("all")
public final class QuerySSOProviderOutput {
  private final String provider;
  public String getProvider() {
      return provider;
  }
  
  /**
   * Takes whatever the builder holds, including null.
   */
  private QuerySSOProviderOutput(String provider) {
    this.provider = provider;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QuerySSOProviderOutput querySSOProviderOutput = (QuerySSOProviderOutput) obj;
      return ObjectsCompat.equals(getProvider(), querySSOProviderOutput.getProvider());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the provider's own text, so the hash equals provider.hashCode() for a non-null
    // provider and "null".hashCode() when unset.
    return new StringBuilder()
      .append(getProvider())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The copy starts with the same provider, so build() alone gives an instance equal to this
    // one.
    return new CopyOfBuilder(provider);
  }
  public interface BuildStep {
    QuerySSOProviderOutput build();
    BuildStep provider(String provider);
  }
  

  public static class Builder implements BuildStep {
    private String provider;
    public Builder() {
      
    }
    
    private Builder(String provider) {
      this.provider = provider;
    }
    
    @Override
     public QuerySSOProviderOutput build() {
        
        return new QuerySSOProviderOutput(
          provider);
    }
    
    @Override
     public BuildStep provider(String provider) {
        // Overwrites any earlier value; the last call before build() wins.
        this.provider = provider;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String provider) {
      super(provider);
    }
    
    @Override
     public CopyOfBuilder provider(String provider) {
      return (CopyOfBuilder) super.provider(provider);
    }
    
  }
  
}
