/*
 * Holds two strings, token and encoderToken, in an immutable value; neither is required, and
 * nothing checks their format or emptiness. A Builder collects them through chained setters and
 * build() creates the instance. copyOfBuilder() starts a CopyOfBuilder from the current pair, so
 * either value can be swapped in a new instance. Equality compares both strings, and the hash is
 * taken from their concatenation.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GrantExternalServiceAPITokenOutput type in your schema. */
@SuppressWarnings("all")
public final class GrantExternalServiceAPITokenOutput {
  private final String token;
  private final String encoderToken;
  public String getToken() {
      return token;
  }
  
  public String getEncoderToken() {
      return encoderToken;
  }
  
  private GrantExternalServiceAPITokenOutput(String token, String encoderToken) {
    this.token = token;
    this.encoderToken = encoderToken;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GrantExternalServiceAPITokenOutput grantExternalServiceAPITokenOutput = (GrantExternalServiceAPITokenOutput) obj;
      return ObjectsCompat.equals(getToken(), grantExternalServiceAPITokenOutput.getToken()) &&
              ObjectsCompat.equals(getEncoderToken(), grantExternalServiceAPITokenOutput.getEncoderToken());
      }
  }
  
  @Override
   public int hashCode() {
    // For example, token "t1" and encoderToken "e2" hash the text "t1e2"; the same text also comes
    // from token "t" and encoderToken "1e2", a collision that equals resolves.
    return new StringBuilder()
      .append(getToken())
      .append(getEncoderToken())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(token,
      encoderToken);
  }
  public interface BuildStep {
    GrantExternalServiceAPITokenOutput build();
    BuildStep token(String token);
    BuildStep encoderToken(String encoderToken);
  }
  

  public static class Builder implements BuildStep {
    private String token;
    private String encoderToken;
    public Builder() {
      
    }
    
    private Builder(String token, String encoderToken) {
      this.token = token;
      this.encoderToken = encoderToken;
    }
    
    @Override
     public GrantExternalServiceAPITokenOutput build() {
        
        // The order matters here because both parameters are Strings: passing encoderToken first
        // would still compile but would swap the fields.
        return new GrantExternalServiceAPITokenOutput(
          token,
          encoderToken);
    }
    
    @Override
     public BuildStep token(String token) {
        this.token = token;
        return this;
    }
    
    @Override
     public BuildStep encoderToken(String encoderToken) {
        this.encoderToken = encoderToken;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String token, String encoderToken) {
      super(token, encoderToken);
    }
    
    /**
     * Casting the parent's result back is sound because the parent setter returns this same
     * object.
     */
    @Override
     public CopyOfBuilder token(String token) {
      return (CopyOfBuilder) super.token(token);
    }
    
    @Override
     public CopyOfBuilder encoderToken(String encoderToken) {
      return (CopyOfBuilder) super.encoderToken(encoderToken);
    }
    
  }
  
}
