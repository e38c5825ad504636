/*
 * Kinds of access-control object: locks, elevators and places, plus controllers and several reader
 * roles such as primary, additional and elevator readers.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings({"unused", "NullableProblems"})
public enum AccessControlObjectType {
    
    Lock,
    
    Elevator,
    
    Place,
    
    Reader,
    
    Controller,
    
    PrimaryReader,
    
    AdditionalReader,
    
    ElevatorReader,
    
    AdditionalElevatorReader;
}
