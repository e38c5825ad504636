/*
 * Immutable triple of access key id, secret access key and session token. Unlike the other model
 * types here, builder() returns a staged chain: AccessKeyIdStep leads to SecretAccessKeyStep, then
 * SessionTokenStep, then BuildStep. A caller starting from builder() must therefore set all three,
 * in that order, before build() is reachable. Every setter rejects null with a
 * NullPointerException. copyOfBuilder() starts from an existing credential, and because Builder
 * implements all four steps, it lets any field be replaced in any order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the Credential type in your schema. */
@SuppressWarnings("all")
public final class Credential {
  private final String accessKeyId;
  private final String secretAccessKey;
  private final String sessionToken;
  public String getAccessKeyId() {
      return accessKeyId;
  }
  
  public String getSecretAccessKey() {
      return secretAccessKey;
  }
  
  public String getSessionToken() {
      return sessionToken;
  }
  
  private Credential(String accessKeyId, String secretAccessKey, String sessionToken) {
    this.accessKeyId = accessKeyId;
    this.secretAccessKey = secretAccessKey;
    this.sessionToken = sessionToken;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Credential credential = (Credential) obj;
      return ObjectsCompat.equals(getAccessKeyId(), credential.getAccessKeyId()) &&
              ObjectsCompat.equals(getSecretAccessKey(), credential.getSecretAccessKey()) &&
              ObjectsCompat.equals(getSessionToken(), credential.getSessionToken());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the three strings joined in field order, secret key included; equal credentials
    // therefore give equal hashes.
    return new StringBuilder()
      .append(getAccessKeyId())
      .append(getSecretAccessKey())
      .append(getSessionToken())
      .toString()
      .hashCode();
  }
  
  public static AccessKeyIdStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(accessKeyId,
      secretAccessKey,
      sessionToken);
  }
  /**
   * Each step interface exposes one setter whose return type names the next step; that return type
   * is what fixes the order of the chain.
   */
  public interface AccessKeyIdStep {
    SecretAccessKeyStep accessKeyId(String accessKeyId);
  }
  

  public interface SecretAccessKeyStep {
    SessionTokenStep secretAccessKey(String secretAccessKey);
  }
  

  public interface SessionTokenStep {
    BuildStep sessionToken(String sessionToken);
  }
  

  public interface BuildStep {
    Credential build();
  }
  

  /**
   * Builder implements every step, so the order is enforced only by the declared types returned
   * from builder() and the setters. Code holding a Builder directly sees all the methods at once.
   */
  public static class Builder implements AccessKeyIdStep, SecretAccessKeyStep, SessionTokenStep, BuildStep {
    private String accessKeyId;
    private String secretAccessKey;
    private String sessionToken;
    public Builder() {
      
    }
    
    private Builder(String accessKeyId, String secretAccessKey, String sessionToken) {
      this.accessKeyId = accessKeyId;
      this.secretAccessKey = secretAccessKey;
      this.sessionToken = sessionToken;
    }
    
    @Override
     public Credential build() {
        
        return new Credential(
          accessKeyId,
          secretAccessKey,
          sessionToken);
    }
    
    @Override
     public SecretAccessKeyStep accessKeyId(String accessKeyId) {
        // requireNonNull throws before the assignment, so a rejected call leaves the builder's
        // earlier state unchanged.
        Objects.requireNonNull(accessKeyId);
        this.accessKeyId = accessKeyId;
        return this;
    }
    
    @Override
     public SessionTokenStep secretAccessKey(String secretAccessKey) {
        Objects.requireNonNull(secretAccessKey);
        this.secretAccessKey = secretAccessKey;
        return this;
    }
    
    @Override
     public BuildStep sessionToken(String sessionToken) {
        Objects.requireNonNull(sessionToken);
        this.sessionToken = sessionToken;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String accessKeyId, String secretAccessKey, String sessionToken) {
      // The super call assigns the fields first, and the checks run after it; a null in any of the
      // three makes copyOfBuilder() throw NullPointerException instead of returning a builder.
      super(accessKeyId, secretAccessKey, sessionToken);
      Objects.requireNonNull(accessKeyId);
      Objects.requireNonNull(secretAccessKey);
      Objects.requireNonNull(sessionToken);
    }
    
    /**
     * The cast succeeds because Builder's setter returns this, which is this CopyOfBuilder. This
     * lets a copy chain call the setters in any order and still reach build().
     */
    @Override
     public CopyOfBuilder accessKeyId(String accessKeyId) {
      return (CopyOfBuilder) super.accessKeyId(accessKeyId);
    }
    
    @Override
     public CopyOfBuilder secretAccessKey(String secretAccessKey) {
      return (CopyOfBuilder) super.secretAccessKey(secretAccessKey);
    }
    
    @Override
     public CopyOfBuilder sessionToken(String sessionToken) {
      return (CopyOfBuilder) super.sessionToken(sessionToken);
    }
    
  }
  
}
