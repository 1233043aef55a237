/*
 * Gson type token for a map of string keys to PollingInfo.
 */
package com.jalletia.one.view.activity

import com.google.gson.reflect.TypeToken

class PollingInfoMapType : TypeToken<Map<String, MainActivity.PollingInfo>>()
