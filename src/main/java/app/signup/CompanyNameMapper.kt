package app.signup

import com.jalletia.one.profile.model.AccountInfo

/** Extracts the company name from an [AccountInfo], returning empty string as fallback. */
class CompanyNameMapper : (AccountInfo) -> String {
  /**
   * A null companyName maps to an empty string, never null.
   */
  override fun invoke(info: AccountInfo): String = info.companyName ?: ""
}
