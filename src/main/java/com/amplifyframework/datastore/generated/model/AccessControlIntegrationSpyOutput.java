/*
 * Immutable value pairing an access-control provider with an integration id and a signature key,
 * all three required. A staged builder fixes the order provider, integrationId, signatureKey,
 * build, and copyOfBuilder reseeds a builder from an existing instance so fields can change.
 * Equality compares the three fields, and the hash comes from their concatenated text.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** AccessControlIntegrationSpyOutput is an auto generated model sourced from GraphQL. */
@SuppressWarnings("all")
public final class AccessControlIntegrationSpyOutput {
  private final AccessControlProvider provider;
  private final String integrationId;
  private final String signatureKey;
  
  private AccessControlIntegrationSpyOutput(AccessControlProvider provider, String integrationId, String signatureKey) {
    this.provider = provider;
    this.integrationId = integrationId;
    this.signatureKey = signatureKey;
  }
  
  /**
   * Typed as the first step, so build is reachable only after all three setters.
   */
  public static ProviderStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(provider,
      integrationId,
      signatureKey);
  }
  public interface ProviderStep {
    IntegrationIdStep provider(AccessControlProvider provider);
  }
  

  public interface IntegrationIdStep {
    SignatureKeyStep integrationId(String integrationId);
  }
  

  public interface SignatureKeyStep {
    BuildStep signatureKey(String signatureKey);
  }
  

  public interface BuildStep {
    AccessControlIntegrationSpyOutput build();
  }
  

  /**
   * Made directly through its implicit constructor, it exposes every step at once, and any field
   * not set stays null.
   */
  public static class Builder implements ProviderStep, IntegrationIdStep, SignatureKeyStep, BuildStep {
    private AccessControlProvider provider;
    private String integrationId;
    private String signatureKey;
    @Override
     public AccessControlIntegrationSpyOutput build() {
        
        return new AccessControlIntegrationSpyOutput(
          provider,
          integrationId,
          signatureKey);
    }
    
    @Override
     public IntegrationIdStep provider(AccessControlProvider provider) {
        // Rejects null with NullPointerException before the field is stored, so a failed call
        // leaves the builder unchanged.
        Objects.requireNonNull(provider);
        this.provider = provider;
        return this;
    }
    
    @Override
     public SignatureKeyStep integrationId(String integrationId) {
        Objects.requireNonNull(integrationId);
        this.integrationId = integrationId;
        return this;
    }
    
    @Override
     public BuildStep signatureKey(String signatureKey) {
        Objects.requireNonNull(signatureKey);
        this.signatureKey = signatureKey;
        return this;
    }
  }
  

  /**
   * Inner, not static, so an instance exists only through copyOfBuilder on a built object.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(AccessControlProvider provider, String integrationId, String signatureKey) {
      // Runs the stored values through the null-checking setters in step order.
      super.provider(provider)
        .integrationId(integrationId)
        .signatureKey(signatureKey);
    }
    
    @Override
     public CopyOfBuilder provider(AccessControlProvider provider) {
      // Re-types the inherited setter's result so chains stay on CopyOfBuilder and fields can be
      // overwritten in any order.
      return (CopyOfBuilder) super.provider(provider);
    }
    
    @Override
     public CopyOfBuilder integrationId(String integrationId) {
      return (CopyOfBuilder) super.integrationId(integrationId);
    }
    
    @Override
     public CopyOfBuilder signatureKey(String signatureKey) {
      return (CopyOfBuilder) super.signatureKey(signatureKey);
    }
  }
  


  public String getIntegrationId() {
      return integrationId;
  }
  
  public AccessControlProvider getProvider() {
      return provider;
  }
  
  public String getSignatureKey() {
      return signatureKey;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlIntegrationSpyOutput accessControlIntegrationSpyOutput = (AccessControlIntegrationSpyOutput) obj;
      // ObjectsCompat.equals treats two nulls as equal, so instances with matching unset fields
      // compare equal.
      return ObjectsCompat.equals(getProvider(), accessControlIntegrationSpyOutput.getProvider()) &&
              ObjectsCompat.equals(getIntegrationId(), accessControlIntegrationSpyOutput.getIntegrationId()) &&
              ObjectsCompat.equals(getSignatureKey(), accessControlIntegrationSpyOutput.getSignatureKey());
      }
  }
  
  @Override
   public int hashCode() {
    // The provider enum appends its constant name, so KISI with "i1" and "k" hashes the string
    // "KISIi1k"; equal objects give equal text and so equal hashes.
    return new StringBuilder()
      .append(getProvider())
      .append(getIntegrationId())
      .append(getSignatureKey())
      .toString()
      .hashCode();
  }
  

}
