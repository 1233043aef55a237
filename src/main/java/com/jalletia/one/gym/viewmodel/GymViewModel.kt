/*
 * Hands the persistent SharedPreferences and volatile KeyValueStore given at construction to
 * PreferenceOwner, which reads them through these overrides together with a namespace derived from
 * this instance.
 */
package com.jalletia.one.gym.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import app.diagnostics.PreferenceOwner

import app.store.KeyValueStore

import app.util.DispatcherProvider

import gym.repository.GymRepository

import rx.LazyFactory

class GymViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: GymRepository,
    persistentCache: SharedPreferences,
    volatileCache: KeyValueStore,
) : PreferenceOwner, ViewModel() {

    override val preferences: SharedPreferences = persistentCache

    override val keyStore: KeyValueStore = volatileCache

    /**
     * Recomputed from this instance on each read rather than stored once.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)

    init {
        LazyFactory.create {}
    }
}
