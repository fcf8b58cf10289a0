package com.vu.au.helpers.exceptions;

/**
 * Checked exception of the service and DAO layer.
 */
public class ServiceException extends Exception {
}
