/*
 * Immutable value holding a thing name and a derivant string, built through a staged builder that
 * forces thingName, then derivant, then build. copyOfBuilder reseeds a builder from an existing
 * instance so fields can be replaced, and equality compares both fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** AccessControlBindingDevice is an auto generated model sourced from GraphQL. */
@SuppressWarnings("all")
public final class AccessControlBindingDevice {
  private final String thingName;
  private final String derivant;
  
  private AccessControlBindingDevice(String thingName, String derivant) {
    this.thingName = thingName;
    this.derivant = derivant;
  }
  
  /**
   * Typed as the first step, so build is reachable only after both setters run in order.
   */
  public static ThingNameStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(thingName,
      derivant);
  }
  public interface ThingNameStep {
    DerivantStep thingName(String thingName);
  }
  

  public interface DerivantStep {
    BuildStep derivant(String derivant);
  }
  

  public interface BuildStep {
    AccessControlBindingDevice build();
  }
  

  public static class Builder implements ThingNameStep, DerivantStep, BuildStep {
    private String thingName;
    private String derivant;
    @Override
     public AccessControlBindingDevice build() {
        
        return new AccessControlBindingDevice(
          thingName,
          derivant);
    }
    
    @Override
     public DerivantStep thingName(String thingName) {
        // Throws NullPointerException on null before storing, so the builder is left unchanged.
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public BuildStep derivant(String derivant) {
        Objects.requireNonNull(derivant);
        this.derivant = derivant;
        return this;
    }
  }
  

  /**
   * Inner, not static, so it is made only through copyOfBuilder on an existing instance.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String thingName, String derivant) {
      // Replays the stored values through the null-checking setters, so a null field here would
      // throw.
      super.thingName(thingName)
        .derivant(derivant);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      // The cast keeps chained calls typed as CopyOfBuilder, so either field can be set again in
      // any order.
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder derivant(String derivant) {
      return (CopyOfBuilder) super.derivant(derivant);
    }
  }
  


  public String getDerivant() {
      return derivant;
  }
  
  public String getThingName() {
      return thingName;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlBindingDevice accessControlBindingDevice = (AccessControlBindingDevice) obj;
      return ObjectsCompat.equals(getThingName(), accessControlBindingDevice.getThingName()) &&
              ObjectsCompat.equals(getDerivant(), accessControlBindingDevice.getDerivant());
      }
  }
  
  @Override
   public int hashCode() {
    // Hash of the joined text: ("ab","c") and ("a","bc") both hash "abc", while equals still tells
    // them apart.
    return new StringBuilder()
      .append(getThingName())
      .append(getDerivant())
      .toString()
      .hashCode();
  }
  

}
