package app.export

/** A container to export, with the sort its list shows. */
data class ContainerInfo(val id: String, val coverImg: String?, val sort: String, val sortBy: String)

/** Annotations to export by id, in the order of the list's sort. */
data class SortedIdList(val sort: String, val sortBy: String, val ids: List<String>)

/** Notes to export by id, in the order given. */
data class NoteIdList(val ids: List<String>)
