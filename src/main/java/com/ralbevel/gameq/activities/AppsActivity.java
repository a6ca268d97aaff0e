/*
 * Declares an activity that adds no code to AppCompatActivity.
 */
package com.ralbevel.gameq.activities;

import android.support.v7.app.AppCompatActivity;

public class AppsActivity extends AppCompatActivity {
}
