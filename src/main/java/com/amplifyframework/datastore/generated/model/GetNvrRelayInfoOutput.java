/*
 * Groups three nullable strings, proxyServerAddress, proxyDomain and traceId, into an immutable
 * value returned by a Builder. Setters may be called in any order and any number of times, and the
 * last value wins. Fields left unset at build() stay null. copyOfBuilder() yields a CopyOfBuilder
 * holding the current three values, so a modified instance can be derived. equals and hashCode
 * both use all three fields in the same order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GetNvrRelayInfoOutput type in your schema. */
@SuppressWarnings("all")
public final class GetNvrRelayInfoOutput {
  private final String proxyServerAddress;
  private final String proxyDomain;
  private final String traceId;
  public String getProxyServerAddress() {
      return proxyServerAddress;
  }
  
  public String getProxyDomain() {
      return proxyDomain;
  }
  
  public String getTraceId() {
      return traceId;
  }
  
  private GetNvrRelayInfoOutput(String proxyServerAddress, String proxyDomain, String traceId) {
    this.proxyServerAddress = proxyServerAddress;
    this.proxyDomain = proxyDomain;
    this.traceId = traceId;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetNvrRelayInfoOutput getNvrRelayInfoOutput = (GetNvrRelayInfoOutput) obj;
      return ObjectsCompat.equals(getProxyServerAddress(), getNvrRelayInfoOutput.getProxyServerAddress()) &&
              ObjectsCompat.equals(getProxyDomain(), getNvrRelayInfoOutput.getProxyDomain()) &&
              ObjectsCompat.equals(getTraceId(), getNvrRelayInfoOutput.getTraceId());
      }
  }
  
  @Override
   public int hashCode() {
    // No separator goes between the three values, so proxyServerAddress "a" with proxyDomain "b"
    // hashes the same as proxyServerAddress "ab" with proxyDomain "" when traceId matches; equals
    // still separates them.
    return new StringBuilder()
      .append(getProxyServerAddress())
      .append(getProxyDomain())
      .append(getTraceId())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(proxyServerAddress,
      proxyDomain,
      traceId);
  }
  public interface BuildStep {
    GetNvrRelayInfoOutput build();
    BuildStep proxyServerAddress(String proxyServerAddress);
    BuildStep proxyDomain(String proxyDomain);
    BuildStep traceId(String traceId);
  }
  

  public static class Builder implements BuildStep {
    private String proxyServerAddress;
    private String proxyDomain;
    private String traceId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to preload values; outside callers reach the public no-argument
     * constructor, which leaves every field null.
     */
    private Builder(String proxyServerAddress, String proxyDomain, String traceId) {
      this.proxyServerAddress = proxyServerAddress;
      this.proxyDomain = proxyDomain;
      this.traceId = traceId;
    }
    
    @Override
     public GetNvrRelayInfoOutput build() {
        
        // The argument order must match the private constructor: address, domain, then trace id.
        // All three are Strings, so a swap would still compile.
        return new GetNvrRelayInfoOutput(
          proxyServerAddress,
          proxyDomain,
          traceId);
    }
    
    @Override
     public BuildStep proxyServerAddress(String proxyServerAddress) {
        this.proxyServerAddress = proxyServerAddress;
        return this;
    }
    
    @Override
     public BuildStep proxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
        return this;
    }
    
    @Override
     public BuildStep traceId(String traceId) {
        this.traceId = traceId;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String proxyServerAddress, String proxyDomain, String traceId) {
      super(proxyServerAddress, proxyDomain, traceId);
    }
    
    /**
     * The overrides only narrow the return type, so a chain on a copy keeps CopyOfBuilder; the
     * values are still stored by the Builder setters.
     */
    @Override
     public CopyOfBuilder proxyServerAddress(String proxyServerAddress) {
      return (CopyOfBuilder) super.proxyServerAddress(proxyServerAddress);
    }
    
    @Override
     public CopyOfBuilder proxyDomain(String proxyDomain) {
      return (CopyOfBuilder) super.proxyDomain(proxyDomain);
    }
    
    @Override
     public CopyOfBuilder traceId(String traceId) {
      return (CopyOfBuilder) super.traceId(traceId);
    }
    
  }
  
}
