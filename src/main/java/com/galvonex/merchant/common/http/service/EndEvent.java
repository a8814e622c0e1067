/*
 * Empty marker class with no fields or methods, identified only by its type.
 */
package com.galvonex.merchant.common.http.service;

public class EndEvent {
}
