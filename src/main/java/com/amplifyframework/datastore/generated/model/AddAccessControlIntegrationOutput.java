/*
 * Immutable result pairing a required provider with an optional integration id. The staged builder
 * demands the provider first, then offers build together with the optional integrationId setter,
 * and copyOfBuilder reseeds a builder from an existing instance. Equality compares both fields,
 * and the hash comes from their concatenated text.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** AddAccessControlIntegrationOutput is an auto generated model sourced from GraphQL. */
@SuppressWarnings("all")
public final class AddAccessControlIntegrationOutput {
  private final AccessControlProvider provider;
  private final String integrationId;
  
  private AddAccessControlIntegrationOutput(AccessControlProvider provider, String integrationId) {
    this.provider = provider;
    this.integrationId = integrationId;
  }
  
  public static ProviderStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(provider,
      integrationId);
  }
  public interface ProviderStep {
    BuildStep provider(AccessControlProvider provider);
  }
  

  /**
   * Build and the optional setter share this step, so integrationId may be set any number of times
   * or not at all, and the last value wins.
   */
  public interface BuildStep {
    AddAccessControlIntegrationOutput build();
    BuildStep integrationId(String integrationId);
  }
  

  public static class Builder implements ProviderStep, BuildStep {
    private AccessControlProvider provider;
    private String integrationId;
    @Override
     public AddAccessControlIntegrationOutput build() {
        
        return new AddAccessControlIntegrationOutput(
          provider,
          integrationId);
    }
    
    @Override
     public BuildStep provider(AccessControlProvider provider) {
        Objects.requireNonNull(provider);
        this.provider = provider;
        return this;
    }
    
    @Override
     public BuildStep integrationId(String integrationId) {
        // There is no null check because the id is optional, so null clears a value set earlier.
        this.integrationId = integrationId;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(AccessControlProvider provider, String integrationId) {
      // A null integration id replays without error, since only provider is checked.
      super.provider(provider)
        .integrationId(integrationId);
    }
    
    @Override
     public CopyOfBuilder provider(AccessControlProvider provider) {
      return (CopyOfBuilder) super.provider(provider);
    }
    
    @Override
     public CopyOfBuilder integrationId(String integrationId) {
      return (CopyOfBuilder) super.integrationId(integrationId);
    }
  }
  


  public String getIntegrationId() {
      return integrationId;
  }
  
  public AccessControlProvider getProvider() {
      return provider;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AddAccessControlIntegrationOutput addAccessControlIntegrationOutput = (AddAccessControlIntegrationOutput) obj;
      return ObjectsCompat.equals(getProvider(), addAccessControlIntegrationOutput.getProvider()) &&
              ObjectsCompat.equals(getIntegrationId(), addAccessControlIntegrationOutput.getIntegrationId());
      }
  }
  
  @Override
   public int hashCode() {
    // A missing id appends "null": PDK with no id hashes "PDKnull", the same as PDK with id
    // "null", while equals still tells them apart.
    return new StringBuilder()
      .append(getProvider())
      .append(getIntegrationId())
      .toString()
      .hashCode();
  }
  

}
