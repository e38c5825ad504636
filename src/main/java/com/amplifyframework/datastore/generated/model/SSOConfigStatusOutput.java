/*
 * Immutable result combining an SSOConfigStatus, a ProviderType and an optional time string,
 * assembled by a staged builder. builder() returns the status step, which leads to the
 * providerType step, which leads to a step offering provideTime and build, so the two required
 * values are set first and in that order. copyOfBuilder seeds a builder from an existing instance
 * for edits, and equals and hashCode compare all three fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** 企业用户SSO配置状态以及配置请求提交时间 */
@SuppressWarnings("all")
public final class SSOConfigStatusOutput {
  private final SSOConfigStatus status;
  /**
   * Held as a plain string; no format is checked or parsed anywhere in this class.
   */
  private final String provideTime;
  private final ProviderType providerType;
  private SSOConfigStatusOutput(SSOConfigStatus status, String provideTime, ProviderType providerType) {
    this.status = status;
    this.provideTime = provideTime;
    this.providerType = providerType;
  }
  public static StatusStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(status,
      provideTime,
      providerType);
  }
  public interface StatusStep {
    ProviderTypeStep status(SSOConfigStatus status);
  }
  

  public interface ProviderTypeStep {
    BuildStep providerType(ProviderType providerType);
  }
  

  public interface BuildStep {
    SSOConfigStatusOutput build();
    BuildStep provideTime(String provideTime);
  }
  

  /**
   * Setters return this under a narrower interface type, which is what enforces the step order;
   * used directly as a Builder, the object accepts calls in any order.
   */
  public static class Builder implements StatusStep, ProviderTypeStep, BuildStep {
    private SSOConfigStatus status;
    private String provideTime;
    private ProviderType providerType;
    public Builder() {
      
    }
    
    private Builder(SSOConfigStatus status, String provideTime, ProviderType providerType) {
      this.status = status;
      this.provideTime = provideTime;
      this.providerType = providerType;
    }
    
    @Override
     public SSOConfigStatusOutput build() {
        
        return new SSOConfigStatusOutput(
          status,
          provideTime,
          providerType);
    }
    
    @Override
     public ProviderTypeStep status(SSOConfigStatus status) {
        // Null is rejected at each required step, so status and providerType are non-null in any
        // instance reached by the staged chain, while provideTime may stay null.
        Objects.requireNonNull(status);
        this.status = status;
        return this;
    }
    
    @Override
     public BuildStep providerType(ProviderType providerType) {
        Objects.requireNonNull(providerType);
        this.providerType = providerType;
        return this;
    }
    
    @Override
     public BuildStep provideTime(String provideTime) {
        this.provideTime = provideTime;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(SSOConfigStatus status, String provideTime, ProviderType providerType) {
      super(status, provideTime, providerType);
      // Checks the required fields of the instance being copied and throws NullPointerException if
      // either is null, before any setter can run.
      Objects.requireNonNull(status);
      Objects.requireNonNull(providerType);
    }
    
    @Override
     public CopyOfBuilder status(SSOConfigStatus status) {
      return (CopyOfBuilder) super.status(status);
    }
    
    @Override
     public CopyOfBuilder providerType(ProviderType providerType) {
      return (CopyOfBuilder) super.providerType(providerType);
    }
    
    /**
     * Narrows the return type so a chain like copyOfBuilder().provideTime(t).build() compiles
     * without a cast.
     */
    @Override
     public CopyOfBuilder provideTime(String provideTime) {
      return (CopyOfBuilder) super.provideTime(provideTime);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SSOConfigStatusOutput ssoConfigStatusOutput = (SSOConfigStatusOutput) obj;
      return ObjectsCompat.equals(getStatus(), ssoConfigStatusOutput.getStatus()) &&
              ObjectsCompat.equals(getProvideTime(), ssoConfigStatusOutput.getProvideTime()) &&
              ObjectsCompat.equals(getProviderType(), ssoConfigStatusOutput.getProviderType());
      }
  }
  
  @Override
   public int hashCode() {
    // An enum constant appends its name, so status APPROVED with provideTime null begins the text
    // "APPROVEDnull", followed by the provider's string form.
    return new StringBuilder()
      .append(getStatus())
      .append(getProvideTime())
      .append(getProviderType())
      .toString()
      .hashCode();
  }
  
  public SSOConfigStatus getStatus() {
    return status;
  }
  
  public String getProvideTime() {
    return provideTime;
  }
  
  public ProviderType getProviderType() {
    return providerType;
  }
  
}
