/*
 * A price record for one product and weight at a supermarket in a town. It has the same shape as
 * MillerData, except that supermarket_id replaces miller_id, and Gson maps each field from its
 * snake_case key.
 */
package com.torvavia.amis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperMarketData {
  @SerializedName("town_id")
  @Expose
  private Integer townId;
  @SerializedName("product_id")
  @Expose
  private Integer productId;
  @SerializedName("supermarket_id")
  @Expose
  private Integer supermarketId;
  @SerializedName("weight_id")
  @Expose
  private Integer weightId;
  /**
   * price is a primitive float, so an absent price or a no-argument construction leaves 0.0,
   * whereas the Integer fields start as null.
   */
  @SerializedName("price")
  @Expose
  private float price;
  @SerializedName("brand_id")
  @Expose
  private Integer brandId;

  /**
   * Leaves every id, brandId included, null and price at 0.0 until setters or Gson fill them.
   */
  public SuperMarketData() {

  }

  public SuperMarketData(Integer townId, Integer productId, Integer supermarketId, Integer weightId, float price, Integer brandId) {
    super();
    this.townId = townId;
    this.productId = productId;
    this.supermarketId = supermarketId;
    this.weightId = weightId;
    this.price = price;
    this.brandId = brandId;
  }

  /**
   * Omits brandId, which stays null. For example, new SuperMarketData(5, 7, 9, 2, 48.0f) gives
   * getBrandId() null and getPrice() 48.0.
   */
  public SuperMarketData(Integer townId, Integer productId, Integer supermarketId, Integer weightId, float price) {
    super();
    this.townId = townId;
    this.productId = productId;
    this.supermarketId = supermarketId;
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

  public Integer getSupermarketId() {
    return supermarketId;
  }

  public void setSupermarketId(Integer supermarketId) {
    this.supermarketId = supermarketId;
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

  public Integer getBrandId() {
    return brandId;
  }

  public void setBrandId(Integer brandId) {
    this.brandId = brandId;
  }

}
