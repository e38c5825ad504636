/*
 * Pairs a clientId string with an mqttCred Credential in an immutable value assembled through a
 * Builder. The Credential is kept by reference, so equals and hashCode depend on Credential's own
 * equals and toString. builder() starts empty and copyOfBuilder() starts from this instance's two
 * values. In both cases build() passes the builder's fields straight to the private constructor.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GrantDeviceControlTokenOutput type in your schema. */
@SuppressWarnings("all")
public final class GrantDeviceControlTokenOutput {
  private final String clientId;
  private final Credential mqttCred;
  public String getClientId() {
      return clientId;
  }
  
  public Credential getMqttCred() {
      return mqttCred;
  }
  
  private GrantDeviceControlTokenOutput(String clientId, Credential mqttCred) {
    this.clientId = clientId;
    this.mqttCred = mqttCred;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GrantDeviceControlTokenOutput grantDeviceControlTokenOutput = (GrantDeviceControlTokenOutput) obj;
      return ObjectsCompat.equals(getClientId(), grantDeviceControlTokenOutput.getClientId()) &&
              ObjectsCompat.equals(getMqttCred(), grantDeviceControlTokenOutput.getMqttCred());
      }
  }
  
  @Override
   public int hashCode() {
    // Appends clientId and then the text of mqttCred from String.valueOf; a null field appends
    // "null", so an instance with both fields unset hashes the text "nullnull".
    return new StringBuilder()
      .append(getClientId())
      .append(getMqttCred())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(clientId,
      mqttCred);
  }
  public interface BuildStep {
    GrantDeviceControlTokenOutput build();
    BuildStep clientId(String clientId);
    BuildStep mqttCred(Credential mqttCred);
  }
  

  public static class Builder implements BuildStep {
    private String clientId;
    private Credential mqttCred;
    public Builder() {
      
    }
    
    private Builder(String clientId, Credential mqttCred) {
      this.clientId = clientId;
      this.mqttCred = mqttCred;
    }
    
    @Override
     public GrantDeviceControlTokenOutput build() {
        
        return new GrantDeviceControlTokenOutput(
          clientId,
          mqttCred);
    }
    
    @Override
     public BuildStep clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }
    
    @Override
     public BuildStep mqttCred(Credential mqttCred) {
        this.mqttCred = mqttCred;
        return this;
    }
    
  }
  

  /**
   * The values come from the enclosing instance at the moment copyOfBuilder() is called; setter
   * calls on the copy replace fields only in the builder, never in that instance.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String clientId, Credential mqttCred) {
      super(clientId, mqttCred);
    }
    
    @Override
     public CopyOfBuilder clientId(String clientId) {
      return (CopyOfBuilder) super.clientId(clientId);
    }
    
    @Override
     public CopyOfBuilder mqttCred(Credential mqttCred) {
      return (CopyOfBuilder) super.mqttCred(mqttCred);
    }
    
  }
  
}
