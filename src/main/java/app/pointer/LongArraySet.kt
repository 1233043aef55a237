package app.pointer

/**
 * A collection for storing unique [Long] values. This will never shrink in size implicitly.
 */
internal class LongArraySet {
	private var values = LongArray(8)
	var size = 0
		private set
	
	/**
	 * Duplicates are ignored; when full the backing array doubles, for example from 8 to 16.
	 */
	fun add(value: Long) {
		if (!contains(value)) {
			if (size >= values.size) {
				values = values.copyOf(maxOf(size + 1, values.size * 2))
			}
			values[size] = value
			if (size >= this.size) {
				size++
			}
		}
	}
	
	operator fun contains(value: Long): Boolean {
		for (i in 0 until this.size) {
			if (values[i] == value) {
				return true
			}
		}
		return false
	}
	
	/**
	 * An index at or past size is ignored; later values shift down one, and capacity is kept.
	 */
	fun removeAt(index: Int) {
		if (index < this.size) {
			for (i in index until this.size - 1) {
				values[i] = values[i + 1]
			}
			size--
		}
	}
}
