/*
 * Declares an empty class with no fields or methods.
 */
package com.melvavio.app.wallet.bean;

public class ERequest {

}
