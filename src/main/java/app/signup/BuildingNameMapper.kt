package app.signup

import com.jalletia.one.profile.model.AccountInfo

/** Extracts the building name from an [AccountInfo], returning empty string as fallback. */
class BuildingNameMapper : (AccountInfo) -> String {
  /**
   * A null buildingName maps to an empty string, so callers never get null.
   */
  override fun invoke(info: AccountInfo): String = info.buildingName ?: ""
}
