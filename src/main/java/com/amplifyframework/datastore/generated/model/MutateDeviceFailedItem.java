/*
 * Holds the mac, derivant and reason strings of one failed item in an object that cannot change
 * once built. Callers take a Builder from builder(), set any fields in any order through the
 * BuildStep setters, and call build(), which hands the values to the private constructor.
 * copyOfBuilder() preloads a builder with this object's values, so a changed copy can be made
 * while the original stays as it is.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the MutateDeviceFailedItem type in your schema. */
/** A device that a batch device mutation could not change, and why. */
@SuppressWarnings("all")
public final class MutateDeviceFailedItem {
  /**
   * Final and assigned only by the private constructor; nothing checks them, so any of them may be
   * null.
   */
  private final String mac;
  private final String derivant;
  private final String reason;
  public String getMac() {
      return mac;
  }
  
  public String getDerivant() {
      return derivant;
  }
  
  public String getReason() {
      return reason;
  }
  
  private MutateDeviceFailedItem(String mac, String derivant, String reason) {
    this.mac = mac;
    this.derivant = derivant;
    this.reason = reason;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      MutateDeviceFailedItem mutateDeviceFailedItem = (MutateDeviceFailedItem) obj;
      // ObjectsCompat.equals treats two nulls as equal, and the getClass test above lets only
      // another MutateDeviceFailedItem match.
      return ObjectsCompat.equals(getMac(), mutateDeviceFailedItem.getMac()) &&
              ObjectsCompat.equals(getDerivant(), mutateDeviceFailedItem.getDerivant()) &&
              ObjectsCompat.equals(getReason(), mutateDeviceFailedItem.getReason());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined field text, with null written as "null". Equal objects always join alike.
    // Mac "ab" with derivant "c" and mac "a" with derivant "bc" also share a hash when their
    // reasons match.
    return new StringBuilder()
      .append(getMac())
      .append(getDerivant())
      .append(getReason())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(mac,
      derivant,
      reason);
  }
  public interface BuildStep {
    MutateDeviceFailedItem build();
    BuildStep mac(String mac);
    BuildStep derivant(String derivant);
    BuildStep reason(String reason);
  }
  

  public static class Builder implements BuildStep {
    private String mac;
    private String derivant;
    private String reason;
    public Builder() {
      
    }
    
    private Builder(String mac, String derivant, String reason) {
      this.mac = mac;
      this.derivant = derivant;
      this.reason = reason;
    }
    
    @Override
     public MutateDeviceFailedItem build() {
        
        return new MutateDeviceFailedItem(
          mac,
          derivant,
          reason);
    }
    
    @Override
     public BuildStep mac(String mac) {
        this.mac = mac;
        return this;
    }
    
    @Override
     public BuildStep derivant(String derivant) {
        this.derivant = derivant;
        return this;
    }
    
    @Override
     public BuildStep reason(String reason) {
        this.reason = reason;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String mac, String derivant, String reason) {
      super(mac, derivant, reason);
    }
    
    @Override
     public CopyOfBuilder mac(String mac) {
      // The cast always holds because the inherited setter returns this; it lets chained calls
      // keep the CopyOfBuilder type.
      return (CopyOfBuilder) super.mac(mac);
    }
    
    @Override
     public CopyOfBuilder derivant(String derivant) {
      return (CopyOfBuilder) super.derivant(derivant);
    }
    
    @Override
     public CopyOfBuilder reason(String reason) {
      return (CopyOfBuilder) super.reason(reason);
    }
    
  }
  
}
