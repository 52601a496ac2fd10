package unnamed

class IdHolder(@JvmField val id: Identifier)
