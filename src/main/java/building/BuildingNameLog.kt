package building

/** The log line for the building name the Building tab is about to show. */
class BuildingNameLog(private val buildingName: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "bindBuildingName: buildingName = $buildingName"
}
