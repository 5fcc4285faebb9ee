package unnamed

/** Sticky event that names the main tab to show (the launch extra of the main screen). */
class DramaTabEvent(val target: String)
