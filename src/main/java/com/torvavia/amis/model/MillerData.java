/*
 * A price record for one product and weight in a town, tied to a miller and optionally a brand.
 * Gson maps each field to snake_case keys such as miller_id and brand_id.
 */
package com.torvavia.amis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MillerData {

  @SerializedName("town_id")
  @Expose
  private Integer townId;
  @SerializedName("product_id")
  @Expose
  private Integer productId;
  @SerializedName("miller_id")
  @Expose
  private Integer millerId;
  @SerializedName("weight_id")
  @Expose
  private Integer weightId;
  /**
   * price is a primitive float, so it reads as 0.0 when absent, while the Integer ids read as
   * null.
   */
  @SerializedName("price")
  @Expose
  private float price;
  @SerializedName("brand_id")
  @Expose
  private Integer brandId;

  public MillerData(Integer townId, Integer productId, Integer millerId, Integer weightId, float price, Integer brandId) {
    super();
    this.townId = townId;
    this.productId = productId;
    this.millerId = millerId;
    this.weightId = weightId;
    this.price = price;
    this.brandId = brandId;
  }

  /**
   * Same as the six-argument constructor but leaves brandId null. For example, new MillerData(1,
   * 2, 3, 4, 99.5f).getBrandId() returns null.
   */
  public MillerData(Integer townId, Integer productId, Integer millerId, Integer weightId, float price) {
    super();
    this.townId = townId;
    this.productId = productId;
    this.millerId = millerId;
    this.weightId = weightId;
    this.price = price;
  }

  public Integer getTownId() {
    return townId;
  }

  public void setTownId(Integer townId) {
    this.townId = townId;
  }

  public Integer getProductId() {
    return productId;
  }

  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  public Integer getMillerId() {
    return millerId;
  }

  public void setMillerId(Integer millerId) {
    this.millerId = millerId;
  }

  public Integer getWeightId() {
    return weightId;
  }

  public void setWeightId(Integer weightId) {
    this.weightId = weightId;
  }

  public float getPrice() {
    return price;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  /**
   * Returns null for objects built with the five-argument constructor unless setBrandId is called
   * afterwards.
   */
  public Integer getBrandId() {
    return brandId;
  }

  public void setBrandId(Integer brandId) {
    this.brandId = brandId;
  }

}
