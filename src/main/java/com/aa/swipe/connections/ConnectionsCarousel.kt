package com.aa.swipe.connections

/**
 * A carousel the connections screen may show above its lists (live streams); the app's DependencyProvider
 * offers none (null), and ConnectionsFragment only keeps the one it is given.
 */
interface ConnectionsCarousel
