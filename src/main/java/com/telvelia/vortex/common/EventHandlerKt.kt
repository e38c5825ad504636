package com.telvelia.vortex.common
