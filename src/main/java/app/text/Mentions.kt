package app.text

/** The names of names that the text mentions as @name. */
fun collectMentions(text: String, names: List<String>): List<String> = names.filter { text.contains("@$it") }
