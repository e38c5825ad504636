package com.amplifyframework.datastore.generated.model;

/**
 * 
 *             HTTP verb to form the request with
 *         
 */
public enum HTTPMethod {
    /**
     * Only GET and POST exist. valueOf() throws IllegalArgumentException for any other name.
     */
    GET,
    POST
}
