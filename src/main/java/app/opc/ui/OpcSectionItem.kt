package app.opc.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.community.ui3.RetailSection
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSection

/** A section's row of store cards; a tapped card hands its store (looked up by id) to onItemClick. */
@Composable
fun OpcSectionItem(section: OpcSection, modifier: Modifier, onItemClick: (OpcRetailStore) -> Unit) =
    RetailSection(section, modifier) { id -> section.retailStores?.firstOrNull { it.id == id }?.let(onItemClick) }
