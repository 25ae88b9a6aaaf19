/*
 * At start, this records MakerActivity as the main activity in PremiumHelper's configuration and
 * then builds MineNor, whose constructor registers the exit-ad lifecycle callbacks.
 */
package com.example.myapplication;

import android.app.Application;

import app.minenor.MineNor;
import helper.PremiumHelper;

public class MyApplication extends Application
{
  public MineNor mineNor;

  @Override
  public void onCreate() {
    super.onCreate();
    PremiumHelper.getInstance().configuration.appConfig.mainActivityClass = MakerActivity.class;
    mineNor = new MineNor(this);
  }
}
