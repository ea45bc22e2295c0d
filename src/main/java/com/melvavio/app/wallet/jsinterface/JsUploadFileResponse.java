/*
 * Carries four string fields that are filled through setters; there are no getters, so the values
 * reach the page only through the object's JSON form.
 */
package com.melvavio.app.wallet.jsinterface;

/**
 * Result of a photo upload handed to the page's bridgeFun.uploadPhoto as JSON. code is "0" on
 * success; imgUrl is set only then.
 */
public class JsUploadFileResponse {
  private String code;
  private String msg;
  private String imgUrl;
  private String type;

  public void setCode(String code) {
    this.code = code;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setType(String type) {
    this.type = type;
  }
}
