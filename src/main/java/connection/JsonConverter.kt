package connection

/** Turns objects into JSON: Gson. */
typealias JsonConverter = com.google.gson.Gson
