/*
 * Lists the two display modes, List and Grid.
 */
package com.telvelia.vortex.main

enum class ViewMode { List, Grid }
