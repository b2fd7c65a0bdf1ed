/*
 * A category with a name and an id, filled by Gson from category_name and id, and passed between
 * Android components as a Parcelable.
 */
package com.torvavia.amis.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse implements Parcelable {

  @SerializedName("category_name")
  private String mCategoryName;
  @SerializedName("id")
  private int mId;
  /**
   * Reads fields in the order writeToParcel writes them, string then int. Changing one order
   * without the other mixes up the values.
   */
  protected CategoryResponse(Parcel in) {
    mCategoryName = in.readString();
    mId = in.readInt();
  }


  public String getCategoryName() {
    return mCategoryName;
  }

  public void setCategoryName(String categoryName) {
    mCategoryName = categoryName;
  }

  public int getId() {
    return mId;
  }

  public void setId(int id) {
    mId = id;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mCategoryName);
    dest.writeInt(mId);
  }


  public static final Parcelable.Creator<CategoryResponse> CREATOR = new Parcelable.Creator<CategoryResponse>() {
    @Override
    public CategoryResponse createFromParcel(Parcel source) {
      return new CategoryResponse(source);
    }

    @Override
    public CategoryResponse[] newArray(int size) {
      return new CategoryResponse[size];
    }
  };


  /**
   * Zero means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
