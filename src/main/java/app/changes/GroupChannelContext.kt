package app.changes

/**
 * An instance of this class is passed in each callback in GroupChannelCollectionHandler
 * of [GroupChannelCollection]
 */
class GroupChannelContext(private val source: CollectionEventSource) : Labeled {
    /**
     * You can check from where the event is triggered by calling this method
     * @see CollectionEventSource
     */
    fun getSource(): CollectionEventSource {
        return source
    }

    /**
     * The label is the name of the source constant, for example CHANNEL_CHANGELOG.
     */
    override val label: String
        get() = source.name

    override fun toString(): String {
        return "GroupChannelContext{" +
                "source=" + source +
                '}'
    }
}
