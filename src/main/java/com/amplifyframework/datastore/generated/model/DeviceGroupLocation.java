/*
 * Immutable place record holding latitude, longitude and a free-text address, made through
 * builder() or derived from an existing one through copyOfBuilder(). No field is required and no
 * value is checked, so either coordinate may be null or hold any double. Coordinates are boxed
 * Doubles compared with Double.equals. Under that comparison, 0.0 and -0.0 count as different,
 * while NaN counts as equal to NaN.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the DeviceGroupLocation type in your schema. */
@SuppressWarnings("all")
public final class DeviceGroupLocation {
  private final Double latitude;
  private final Double longitude;
  private final String address;
  public Double getLatitude() {
      return latitude;
  }
  
  public Double getLongitude() {
      return longitude;
  }
  
  public String getAddress() {
      return address;
  }
  
  private DeviceGroupLocation(Double latitude, Double longitude, String address) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.address = address;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      DeviceGroupLocation deviceGroupLocation = (DeviceGroupLocation) obj;
      return ObjectsCompat.equals(getLatitude(), deviceGroupLocation.getLatitude()) &&
              ObjectsCompat.equals(getLongitude(), deviceGroupLocation.getLongitude()) &&
              ObjectsCompat.equals(getAddress(), deviceGroupLocation.getAddress());
      }
  }
  
  @Override
   public int hashCode() {
    // Doubles append through Double.toString, so latitude 1.5, longitude -2.0 and address "Main"
    // hash the string "1.5-2.0Main"; each unset field appends "null".
    return new StringBuilder()
      .append(getLatitude())
      .append(getLongitude())
      .append(getAddress())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(latitude,
      longitude,
      address);
  }
  public interface BuildStep {
    DeviceGroupLocation build();
    BuildStep latitude(Double latitude);
    BuildStep longitude(Double longitude);
    BuildStep address(String address);
  }
  

  /**
   * Setters store the given values as they are and return this, so they chain in any order.
   * build() can run after any subset of them, and the missing fields become null.
   */
  public static class Builder implements BuildStep {
    private Double latitude;
    private Double longitude;
    private String address;
    public Builder() {
      
    }
    
    private Builder(Double latitude, Double longitude, String address) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.address = address;
    }
    
    @Override
     public DeviceGroupLocation build() {
        
        return new DeviceGroupLocation(
          latitude,
          longitude,
          address);
    }
    
    @Override
     public BuildStep latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }
    
    @Override
     public BuildStep longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }
    
    @Override
     public BuildStep address(String address) {
        this.address = address;
        return this;
    }
    
  }
  

  /**
   * Seeded from all three values of the source instance; only the fields passed to its setters
   * change, and the rest are carried into the new object by build().
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Double latitude, Double longitude, String address) {
      super(latitude, longitude, address);
    }
    
    /**
     * Casting the inherited setter's result is sound because it returns this, which keeps the
     * chain typed as CopyOfBuilder.
     */
    @Override
     public CopyOfBuilder latitude(Double latitude) {
      return (CopyOfBuilder) super.latitude(latitude);
    }
    
    @Override
     public CopyOfBuilder longitude(Double longitude) {
      return (CopyOfBuilder) super.longitude(longitude);
    }
    
    @Override
     public CopyOfBuilder address(String address) {
      return (CopyOfBuilder) super.address(address);
    }
    
  }
  
}
