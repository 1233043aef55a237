package com.jalletia.one.wellness.presentation

import com.jalletia.one.wellness.domain.model.WellnessItem

/** What the wellness screen shows: its items and whether they are loading. */
data class WellnessUiState(
    val items: List<WellnessItem> = emptyList(),
    val isLoading: Boolean = false
)
