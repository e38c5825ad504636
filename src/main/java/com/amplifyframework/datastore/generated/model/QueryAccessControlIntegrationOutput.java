/*
 * Pairs an access-control provider with an integration id as one immutable result. Values go into
 * a mutable Builder from builder(), or into a CopyOfBuilder that copyOfBuilder() seeds from an
 * existing instance. build() freezes whatever is set at that moment. Fields left unset stay null,
 * and equals and hashCode both use provider, then integrationId.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the QueryAccessControlIntegrationOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryAccessControlIntegrationOutput {
  private final AccessControlProvider provider;
  private final String integrationId;
  public AccessControlProvider getProvider() {
      return provider;
  }
  
  public String getIntegrationId() {
      return integrationId;
  }
  
  /**
   * Private, so the builders are the only callers; no null or format check is made.
   */
  private QueryAccessControlIntegrationOutput(AccessControlProvider provider, String integrationId) {
    this.provider = provider;
    this.integrationId = integrationId;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryAccessControlIntegrationOutput queryAccessControlIntegrationOutput = (QueryAccessControlIntegrationOutput) obj;
      return ObjectsCompat.equals(getProvider(), queryAccessControlIntegrationOutput.getProvider()) &&
              ObjectsCompat.equals(getIntegrationId(), queryAccessControlIntegrationOutput.getIntegrationId());
      }
  }
  
  @Override
   public int hashCode() {
    // With integrationId null the builder appends the four characters null, so it hashes the same
    // as the id "null" with the same provider; equals still separates them.
    return new StringBuilder()
      .append(getProvider())
      .append(getIntegrationId())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Seeds the copy with both current values, so changing one through a setter leaves the other as
   * it was.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(provider,
      integrationId);
  }
  public interface BuildStep {
    QueryAccessControlIntegrationOutput build();
    BuildStep provider(AccessControlProvider provider);
    BuildStep integrationId(String integrationId);
  }
  

  /**
   * Setters return the same Builder, so calls chain in any order, and build() may be called more
   * than once.
   */
  public static class Builder implements BuildStep {
    private AccessControlProvider provider;
    private String integrationId;
    public Builder() {
      
    }
    
    private Builder(AccessControlProvider provider, String integrationId) {
      this.provider = provider;
      this.integrationId = integrationId;
    }
    
    @Override
     public QueryAccessControlIntegrationOutput build() {
        
        return new QueryAccessControlIntegrationOutput(
          provider,
          integrationId);
    }
    
    @Override
     public BuildStep provider(AccessControlProvider provider) {
        this.provider = provider;
        return this;
    }
    
    @Override
     public BuildStep integrationId(String integrationId) {
        this.integrationId = integrationId;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(AccessControlProvider provider, String integrationId) {
      super(provider, integrationId);
    }
    
    @Override
     public CopyOfBuilder provider(AccessControlProvider provider) {
      // Returns the narrower type so chained calls keep CopyOfBuilder; the cast holds because the
      // parent returns this.
      return (CopyOfBuilder) super.provider(provider);
    }
    
    @Override
     public CopyOfBuilder integrationId(String integrationId) {
      return (CopyOfBuilder) super.integrationId(integrationId);
    }
    
  }
  
}
