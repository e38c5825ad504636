/*
 * Holds an immutable pair of strings, a thing name and a derivant, which are compared and hashed
 * by value. New instances come from a staged builder. builder() exposes only thingName, which
 * exposes only derivant, which exposes only build, so the compiler enforces that order. Each
 * setter throws NullPointerException on null. copyOfBuilder seeds a builder with the current
 * values so either one can be replaced before building a new instance, and the original is left
 * unchanged.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

public final class DeviceCompositeType {
  private final String thingName;
  private final String derivant;

  private DeviceCompositeType(String thingName, String derivant) {
    this.thingName = thingName;
    this.derivant = derivant;
  }

  public static ThingNameStep builder() {
    return new Builder();
  }

  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(thingName,
      derivant);
  }

  @Override
   public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      DeviceCompositeType deviceCompositeType = (DeviceCompositeType) obj;
      return ObjectsCompat.equals(getThingName(), deviceCompositeType.getThingName()) &&
              ObjectsCompat.equals(getDerivant(), deviceCompositeType.getDerivant());
    }
  }

  public String getDerivant() {
    return derivant;
  }

  public String getThingName() {
    return thingName;
  }

  @Override
   public int hashCode() {
    // Hashes the concatenation of both fields, with the text "null" for a null field. For example,
    // ("ab","c") and ("a","bc") both hash the string "abc". That is allowed, since only equal
    // objects must share a hash.
    return new StringBuilder()
      .append(getThingName())
      .append(getDerivant())
      .toString()
      .hashCode();
  }

  public static class Builder implements ThingNameStep, DerivantStep, BuildStep {
    private String thingName;
    private String derivant;
    public Builder() {
      
    }

    private Builder(String thingName, String derivant) {
      this.thingName = thingName;
      this.derivant = derivant;
    }

    @Override
     public DeviceCompositeType build() {
        
        return new DeviceCompositeType(
          thingName,
          derivant);
    }
    
    @Override
     public BuildStep derivant(String derivant) {
        Objects.requireNonNull(derivant);
        this.derivant = derivant;
        return this;
    }
    
    @Override
     public DerivantStep thingName(String thingName) {
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
  }

  /**
   * This is a non-static inner class, so it exists only through an instance's copyOfBuilder. Its
   * overrides narrow the return type so setters chain in any order before build. The casts hold
   * because Builder's setters return this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String thingName, String derivant) {
      super(thingName, derivant);
      Objects.requireNonNull(thingName);
      Objects.requireNonNull(derivant);
    }
    
    @Override
     public CopyOfBuilder derivant(String derivant) {
      return (CopyOfBuilder) super.derivant(derivant);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
  }

  public interface ThingNameStep {
    DerivantStep thingName(String thingName);
  }

  public interface DerivantStep {
    BuildStep derivant(String derivant);
  }

  public interface BuildStep {
    DeviceCompositeType build();
  }
}
